/*
 * Interface through which a component injects the LucusBusLugoBusApp application object.
 */
package com.torvavex.busurbano;

public interface LucusBusLugoBusApp_GeneratedInjector {
  void injectLucusBusLugoBusApp(LucusBusLugoBusApp arg0);
}
