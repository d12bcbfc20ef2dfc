// Stand-in for Mojang's Brigadier, which no registry here serves: only what the mod and the stand-in host use.
package com.mojang.brigadier.context;

import java.util.Map;

/** The source of a command and the arguments parsed from its line. */
public class CommandContext<S> {

    private final S source;
    private final Map<String, Object> arguments;

    public CommandContext(S source, Map<String, Object> arguments) {
        this.source = source;
        this.arguments = arguments;
    }

    public S getSource() { return source; }

    /**
     * Unknown names give null here, whereas Brigadier throws.
     */
    public Object getArgument(String name) { return arguments.get(name); }
}
