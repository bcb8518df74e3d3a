/*
 * Stand-in for the graph library's object table: numbers graph objects while a graph is
 * written and finds them by number while it is read.
 */
package com.ralrotro.graph;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class TSGraphObjectTable {
    private final Map ids = new IdentityHashMap();
    private final List objects = new ArrayList();

    public int getID(TSGraphObject object) {
        Integer id = (Integer) ids.get(object);
        if (id == null) {
            objects.add(object);
            id = Integer.valueOf(objects.size());
            ids.put(object, id);
        }
        return id.intValue();
    }

    public Object get(int id) {
        return id >= 1 && id <= objects.size() ? objects.get(id - 1) : null;
    }
}
