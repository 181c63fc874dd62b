/*
 * Empty class with no fields or methods.
 */
package com.garnonex.finance;

public class DataBindingInfo {

}
