// Stand-in server: whoever gets messages (a player or the console) prints them and keeps them.
package standin;

import java.util.ArrayList;
import java.util.List;

public abstract class Receiver {
    private final String name;
    public final List<String> messages = new ArrayList<>();

    protected Receiver(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        String text = message.replaceAll("§.", "");
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }
}
