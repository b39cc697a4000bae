/*
 * Interface with a nested singleton implementation exposed as INSTANCE.
 */
package app.home.navigation;

public interface HiltModuleHolder {
      final class ModuleInstance implements HiltModuleHolder {
            public static final HiltModuleHolder.ModuleInstance INSTANCE = new HiltModuleHolder.ModuleInstance();
      }
}
