// Stands in for androidx.work.Data (an AAR, not on Maven Central): the input a unit of work is started with.
package androidx.work;

/**
 * Empty here, unlike androidx.work.Data, which has a Builder and typed getters.
 */
public final class Data {}
