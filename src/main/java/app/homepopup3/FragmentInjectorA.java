/*
 * Hook that the file's base fragment class calls once, without arguments, on first attach.
 */
package app.homepopup3;

public interface FragmentInjectorA {
  void injectFragment();
}
