// Stand-in for Gson under its renamed name i: h() is Gson.toJson.
package com.google.gson;

public final class i {
    public String h(Object src) {
        return new Gson().toJson(src);
    }
}
