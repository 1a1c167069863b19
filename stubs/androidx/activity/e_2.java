// Stand-in for a renamed androidx.activity class: the code uses it only as a type (a tag that selects a builder).
package androidx.activity;

public final class e_2 {}
