/*
 * Declares an empty class with no fields, methods or annotations.
 */
package saa.model;

public class DetFluxo {
}
