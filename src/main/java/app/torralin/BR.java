/*
 * Holds data-binding field ids; only _all, with id 0, is declared.
 */
package app.torralin;

public class BR {
  public static final int _all = 0;
}
