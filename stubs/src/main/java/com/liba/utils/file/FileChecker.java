// Stand-in.
package com.liba.utils.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public abstract class FileChecker {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileChecker(String path) {
        var file = Path.of(path);
        try {
            if (Files.exists(file)) values.putAll(new Yaml().load(Files.readString(file)));
            needle();
            Files.writeString(file, new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public abstract void needle();

    public void addParam(String key, Object value) { values.putIfAbsent(key, value); }
    public String getString(String key) { return color((String) values.get(key)); }
    public List<String> getStringList(String key) { return ((List<?>) values.get(key)).stream().map(line -> color((String) line)).toList(); }

    private static String color(String text) { return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1"); }
}
