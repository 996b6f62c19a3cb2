// Stand-in for NeoForge's IGeometryBakingContext.
package net.neoforged.neoforge.client.model.geometry;

public interface IGeometryBakingContext {
}
