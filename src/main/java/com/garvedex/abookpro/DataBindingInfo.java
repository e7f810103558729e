/*
 * Holds no state; its only constructor takes no arguments and does nothing.
 */
package com.garvedex.abookpro;

public class DataBindingInfo {
  public DataBindingInfo(){
  }
}
