// Stands in for the renamed com.badlogic.gdx.graphics.glutils.ShaderProgram.
package shaders;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Shader extends ShaderProgram {
    public Shader(String vertexShader, String fragmentShader) { super(vertexShader, fragmentShader); }
}
