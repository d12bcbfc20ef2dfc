// Stand-in for Mojang's Brigadier, which no registry here serves: only what the mod and the stand-in host use.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** An integer argument with inclusive bounds. */
public class IntegerArgumentType {

    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static IntegerArgumentType integer(int min) {
        return integer(min, Integer.MAX_VALUE);
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.getArgument(name);
    }

    /** Parses {@code token} for the argument {@code name}, refusing a non-integer or a value out of bounds. */
    public int parse(String name, String token) throws CommandSyntaxException {
        int value;
        try {
            value = Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected an integer for <" + name + ">, found '" + token + "'");
        }
        if (value < minimum) {
            // Brigadier words these refusals differently and does not name the argument.
            throw new CommandSyntaxException("<" + name + "> must be at least " + minimum + ", found " + value);
        }
        if (value > maximum) {
            throw new CommandSyntaxException("<" + name + "> must be at most " + maximum + ", found " + value);
        }
        return value;
    }
}
