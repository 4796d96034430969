/*
 * Assigns each bindable variable name a fixed integer id, used when setting binding variables.
 */
package app.net;

/**
 * Ids of the variables that the bindings of this package bind.
 */
public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int viewModel = 2;
}
