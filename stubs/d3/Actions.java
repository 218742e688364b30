// Stands in for d3.Actions, another name of the obfuscated Actions d3.a_2.
package d3;

public class Actions extends a_2 {
}
