/*
 * A layout node that maps one result data value to another.
 */
package app.launcher;

public interface ResultMapper2 extends LayoutNode
{
    ResultData transform(ResultData input);
}
