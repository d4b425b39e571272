/*
 * Joins DataSource and LayoutNode into one type and adds no members.
 */
package app.launcher;

public interface WeatherDataSource extends DataSource, LayoutNode {

}
