// Stands in for c3.Group, another name of the obfuscated Group c3.e_2.
package c3;

public class Group extends e_2 {
}
