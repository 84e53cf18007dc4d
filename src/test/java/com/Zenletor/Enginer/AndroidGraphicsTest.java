/*
 * Runs drawQuad against a GL10 proxy that ignores every call except glColorPointer, where it
 * checks the colour read stays inside the buffer and records the two vertices' x and y.
 */
package com.Zenletor.Enginer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jbox2d.common.Color3f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer's lines, as the GL reads them from the vertex buffer each call hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidGraphicsTest {

    @Test
    public void aQuadIsItsFourEdgesEachColouredFromInsideItsBuffer() {
        // One float[4] per glColorPointer call: x and y of the first vertex, then of the second.
        List<float[]> lines = new ArrayList<>();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] {GL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glColorPointer")) {
                        FloatBuffer buffer = (FloatBuffer) args[3];
                        int size = (Integer) args[0];
                        // The stride arrives in bytes; dividing by 4, the size of a float, gives
                        // it in floats, so 24 bytes become 6.
                        int stride = (Integer) args[2] / 4;
                        // The second vertex's colour ends inside the buffer.
                        assertTrue(buffer.position() + stride + size <= buffer.limit());
                        // Absolute gets ignore the position, which sits at the colour: indices 0
                        // and 1 are the first vertex's x and y, stride and stride + 1 the
                        // second's.
                        lines.add(new float[] {buffer.get(0), buffer.get(1), buffer.get(stride), buffer.get(stride + 1)});
                    }
                    return null;
                });
        // Half of this 720 by 1280 frame, (360, 640), is added to each corner, so -10 becomes 350
        // and 40 becomes 680.
        AndroidGraphics graphics = new AndroidGraphics(null, null, 720, 1280);
        graphics.setGL(gl);
        graphics.drawQuad(-10, -20, 30, 40, new Color3f(1, 0, 0));

        // Centre-relative corners move by half the frame: (350, 620) to (390, 680).
        float[][] edges = {{350, 620, 390, 620}, {390, 620, 390, 680}, {390, 680, 350, 680}, {350, 680, 350, 620}};
        // Exactly four calls, one per edge, in the order the edges are drawn.
        assertEquals(edges.length, lines.size());
        for (int i = 0; i < edges.length; i++) {
            // Tolerance 0: every expected coordinate is a whole number, so each float must match
            // exactly.
            assertArrayEquals(edges[i], lines.get(i), 0f);
        }
    }
}
