// Stand-in for Mojang's Brigadier, which no registry here serves: only what the mod and the stand-in host use.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Holds the command tree and runs typed lines through it. */
public class CommandDispatcher<S> {

    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    /** Adds a root literal and its subtree. */
    public void register(ArgumentBuilder<S> command) {
        // Registering a root with the same name twice adds a second copy here, whereas Brigadier
        // merges it into the existing node.
        roots.add(command);
    }

    /**
     * Walks {@code input} token by token (a literal matches its name, an argument
     * parses its token) and runs the node it ends on; refuses the line, running
     * nothing, when a token fits no child or the last node is not executable.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S>> children = roots;
        ArgumentBuilder<S> node = null;
        for (String token : input.trim().split("\\s+")) {
            node = find(children, token, arguments);
            children = node.getChildren();
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: '" + input.trim() + "' needs more arguments");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S> find(List<ArgumentBuilder<S>> children, String token, Map<String, Object> arguments)
            throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : children) {
            if (child.getType() == null && child.getName().equals(token)) return child;
        }
        for (ArgumentBuilder<S> child : children) {
            if (child.getType() != null) {
                arguments.put(child.getName(), child.getType().parse(child.getName(), token));
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + token + "'");
    }
}
