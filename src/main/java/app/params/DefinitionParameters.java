/*
 * Holds a list of parameter values, built empty by the no-argument constructor, and prints it
 * after the class name through t_2.u.
 */
package app.params;

import java.util.ArrayList;
import java.util.List;

import nd.t_2;

public final class DefinitionParameters {
    public final List<Object> values;

    static {
        new Companion();
    }

    public static final class Companion {

        public Companion() {
        }


    }

    public DefinitionParameters(List<Object> values) {
        this.values = values;
    }

    public DefinitionParameters() {
        this(new ArrayList<>());
    }

    @Override
    public String toString() {
        return "DefinitionParameters" + t_2.u(this.values);
    }

}
