/*
 * Moves an integer position forward each frame by a speed shared by all instances. Once the
 * position passes a limit, the move is marked finished: 400 when bouncing, which the constructor
 * turns on, or 310 otherwise.
 */
package app.game;

public class MovingSprite {

    public int kind;
    public int position;
    public boolean bouncing;
    public static float speed = 210f;
    
    public static boolean finished = false;

    public MovingSprite(int kind, int firstPosition) {
        this.kind = kind;
        this.position = firstPosition;
        this.bouncing = true;
        // finished is static, so constructing any instance resets it for all of them, but speed is
        // left as it is.
        this.finished = false;
    }

    public void setBouncing(boolean value) {
        this.bouncing = value;
    }


    public void setPosition(int newPosition) {
        this.position = newPosition;
    }

    /**
     * position is an int, so each float step is truncated. At the default speed of 210 and a dt of
     * 0.016 the step is 3.36, and position grows by 3. Kind 900 never moves. The first instance
     * past its limit sets the shared speed to 0 for every instance.
     */
    public void advance(float dt) {
    	if (this.kind!=900){
    		this.position += speed * dt;
    	}
    	
    	if (this.bouncing) {
	        if (this.position > 400) {
	        	speed=0;
	        	this.finished=true;
	        	
	        }
	        
	    }
	    else {
	        
	        if (this.position > 310) {
	        	speed=0;
	        	
	        	
	        	this.finished=true;
	        	
	        }
	        
	    }
    }
}
