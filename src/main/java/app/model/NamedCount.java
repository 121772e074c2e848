/*
 * Pairs a name with an int count; both fields are public and mutable.
 */
package app.model;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
