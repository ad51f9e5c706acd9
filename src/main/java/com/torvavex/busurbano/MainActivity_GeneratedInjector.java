/*
 * Interface through which the activity component injects dependencies into MainActivity.
 */
package com.torvavex.busurbano;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity arg0);
}
