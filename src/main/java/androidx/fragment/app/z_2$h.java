package androidx.fragment.app;

public final class z_2$h implements d0_2 {

    public final n_2 val$a;

    /**
     * Target is stored unchecked; a null only surfaces when e() runs.
     */
    public z_2$h(n_2 target) {
        this.val$a = target;
    }

    @Override
    public final void e() {
        // Fails with a NullPointerException if no target was captured.
        val$a.getClass();
    }
}
