/*
 * Generated accessors that expose the two queues of class_846, which LevelRendererMixin hands to
 * the upload drain.
 */
package fr.tortara.flow.mixin.client;

import java.util.Queue;

import net.minecraft.class_11517;
import net.minecraft.class_846;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_846.class)
public interface SectionRenderDispatcherAccessor {
    @Accessor("field_4443")
    Queue<Runnable> rubidium$getToUpload();

    @Accessor("field_61029")
    Queue<class_11517> rubidium$getToClose();
}
