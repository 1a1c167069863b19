// Stand-in for a renamed androidx.fragment type; the code only holds references to it.
package androidx.fragment.app;

public class n_2 {
}
