// Stands in for e3.Table, another name of the obfuscated Table e3.r_2.
package e3;

public class Table extends r_2 {
}
