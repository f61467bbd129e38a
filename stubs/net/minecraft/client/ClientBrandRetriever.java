// Stand-in for Minecraft's ClientBrandRetriever, as Fabric Loader patches it.
package net.minecraft.client;

public final class ClientBrandRetriever {
    public static String getClientModName() { return "fabric"; }
}
