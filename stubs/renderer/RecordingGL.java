/*
 * Only glTexImage2D calls and glDrawElements index counts (divided by six) are tracked; other int
 * or boolean calls give 0 or false.
 */
package renderer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * A plain stand-in for the device's OpenGL ES renderer, which is not rebuilt: it takes every GL10
 * call and draws nothing. It hands out texture names and counts the texture uploads and the
 * sprites that reach it (two triangles, six indices, each).
 */
public class RecordingGL implements InvocationHandler {
	public int textureUploads, sprites;
	int nextTexture = 1;

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "glGenTextures":
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				names[(Integer) args[2] + i] = nextTexture++;
			break;
		case "glTexImage2D":
			textureUploads++;
			break;
		case "glDrawElements":
			sprites += (Integer) args[1] / 6;
			break;
		case "glGetString":
			return "";
		}
		return method.getReturnType() == int.class ? Integer.valueOf(0)
				: method.getReturnType() == boolean.class ? Boolean.FALSE : null;
	}
}
