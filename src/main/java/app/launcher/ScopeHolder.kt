/*
 * Declares ScopeHolder, a class with no members, state or behaviour.
 */
package app.launcher

class ScopeHolder
