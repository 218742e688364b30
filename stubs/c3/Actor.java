// Stands in for c3.Actor, another name of the obfuscated Actor c3.b_2.
package c3;

/** Every adapter actor implements this, so it is both a c3.Actor and a c3.b_2. */
public interface Actor extends b_2 {
}
