/*
 * Empty class declaring no fields or methods.
 */
package app.mpos.data.emv;

public class EmvBase {}
