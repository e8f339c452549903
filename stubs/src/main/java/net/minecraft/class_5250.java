// Stand-in for Minecraft's MutableText: a literal or a translation key (shown as the key), its siblings and formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(content);
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }
}
