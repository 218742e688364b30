// Stands in for ui.Table, another name of the obfuscated Table e3.r_2 (its tables are also handled as e3.Table and ColumnLayout).
package ui;

public class Table extends brilenex.scene.ColumnLayout {
}
