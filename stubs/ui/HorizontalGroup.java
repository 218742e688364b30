// Stands in for ui.HorizontalGroup, another name of the obfuscated HorizontalGroup e3.e_2.
package ui;

public class HorizontalGroup extends e3.e_2 {
}
