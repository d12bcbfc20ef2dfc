// Stand-in for Mojang's Brigadier, which no registry here serves: only what the mod and the stand-in host use.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;

/** One node of the command tree: a literal (no type) or a typed argument. */
public class ArgumentBuilder<S> {

    private final String name;
    private final IntegerArgumentType type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    /**
     * Unlike Brigadier's separate builder classes, a null type marks a literal here.
     */
    public ArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public String getName() { return name; }
    public IntegerArgumentType getType() { return type; }
    public List<ArgumentBuilder<S>> getChildren() { return children; }
    public Command<S> getCommand() { return command; }
}
