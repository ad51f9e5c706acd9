/*
 * Declares an empty final class with no members at all.
 */
package com.torvavex.busurbano;

public final class LucusBusLugoBusApp_ComponentTreeDeps {
}
