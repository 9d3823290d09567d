/*
 * Interface constant holding one shared AccountFormatter, created when the interface initialises.
 */
package app.sync;

public interface ConstantsHolder {

    AccountFormatter instance = new AccountFormatter();
}
