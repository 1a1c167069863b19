// Stand-in for the renamed dialog library's input dialog: a title, a message, one input field and one button per
// action; a button calls its action and leaves dismissing to it.
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ActionDialog extends Dialog {
    public interface Action {
        void onClick(ActionDialog dialog, int index);
    }

    public static final class Builder {
        private final Context context;
        private CharSequence title;
        private final List<CharSequence> labels = new ArrayList<>();
        private final List<Action> actions = new ArrayList<>();
        public CharSequence message;
        public int inputType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder addAction(CharSequence label, Action action) {
            labels.add(label);
            actions.add(action);
            return this;
        }

        public ActionDialog create() {
            return new ActionDialog(this);
        }
    }

    private final Builder builder;
    private final EditText input;

    private ActionDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.input = new EditText(builder.context);
        input.setInputType(builder.inputType);
    }

    public EditText getInput() {
        return input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(builder.title);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(builder.message);
        content.addView(message);
        content.addView(input);
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < builder.actions.size(); i++) {
            int index = i;
            Button button = new Button(context);
            button.setText(builder.labels.get(i));
            button.setOnClickListener(v -> builder.actions.get(index).onClick(this, index));
            buttons.addView(button);
        }
        content.addView(buttons);
        setContentView(content);
    }
}
