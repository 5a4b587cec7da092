// Stand-in for Brigadier's CommandDispatcher, nodes and context.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {

    private final Node<S> root = new Node<>("");

    public void register(Node<S> command) {
        root.then(command);
    }

    /**
     * Unknown words, unmet requirements and nodes without a command throw IllegalArgumentException
     * here; Brigadier throws CommandSyntaxException.
     */
    public int execute(String line, S source) {
        Node<S> node = root;
        for (String word : line.trim().split(" +")) {
            Node<S> child = node.children.get(word);
            node = child != null && child.requirement.test(source) ? child : new Node<>(word);
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + line);
        }
        return node.command.applyAsInt(() -> source);
    }

    public static class Node<S> {

        private final String name;
        private final Map<String, Node<S>> children = new HashMap<>();
        private Predicate<S> requirement = source -> true;
        private ToIntFunction<Context<S>> command;

        public Node(String name) {
            this.name = name;
        }

        public Node<S> then(Node<S> child) {
            // A repeated name replaces the old node here; Brigadier merges it into the existing
            // one.
            children.put(child.name, child);
            return this;
        }

        public Node<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public Node<S> executes(ToIntFunction<Context<S>> command) {
            this.command = command;
            return this;
        }
    }

    public interface Context<S> {

        S getSource();
    }
}
