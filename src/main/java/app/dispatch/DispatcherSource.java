/*
 * Adds nothing to ScopeProvider; it only gives that contract another name.
 */
package app.dispatch;

import app.dispatch2.ScopeProvider;

public interface DispatcherSource extends ScopeProvider {

}
