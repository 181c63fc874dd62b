/*
 * Declares an empty class; instances carry no data, only their type.
 */
package com.garnonex.finance.model.event;

public class AnyEventType {
}
