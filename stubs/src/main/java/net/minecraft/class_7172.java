// Stand-in for Minecraft's OptionInstance.
package net.minecraft;

/**
 * A record, so the value is fixed at construction, unlike Minecraft's OptionInstance, whose value
 * can be set.
 */
public record class_7172<T>(T method_41753) {
}
