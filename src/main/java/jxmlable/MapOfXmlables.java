/*
 * Describes a map by its key type and the value classes it supports.
 */
package jxmlable;

public interface MapOfXmlables {

  Class getKeyType();

  Class[] getSupportedClasses();
}
