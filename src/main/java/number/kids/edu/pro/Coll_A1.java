/*
 * Collection screen that sets the shared card image folder to cards_a before base setup. When a
 * card is chosen, it opens Card_B.
 */
package number.kids.edu.pro;

import android.content.Intent;
import android.os.Bundle;

import my.card.lib.activity.Coll;

public class Coll_A1 extends Coll {
  
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
	@Override
	public void Init() {

		gv.objAppData.CardImagePath="cards_a";
		
		super.Init();
		
	}
	
	
    // 開啟:  卡片
    @Override
    public void StartActivity_Card(Intent intent){
    	
    	intent.setClass(this,Card_B.class); 					
		startActivity(intent);  
    	
    }	
	
}
