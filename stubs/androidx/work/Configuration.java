// Stands in for androidx.work.Configuration (an AAR, not on Maven Central): the settings a scheduler is initialised with.
package androidx.work;

/**
 * Empty here, unlike androidx.work.Configuration, which has a Builder and getters.
 */
public final class Configuration {}
