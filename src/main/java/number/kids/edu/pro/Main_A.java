/*
 * Start screen that points the shared data at the cards_data_c08 array before base setup. After
 * setup it disables the mode dialog and fixes Normal card mode. It opens Card_B and Coll_A1 as
 * plain activities, not for a result.
 */
package number.kids.edu.pro;

import android.content.Intent;
import android.os.Bundle;

import my.card.lib.common.VM_Card2;
import my.card.lib.activity.Main;

public class Main_A extends Main {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	
	@Override
	public void Init() {
		HasProVersion=false;
		gv.Cards_Data_Array_ResId=R.array.cards_data_c08;
		
		super.Init();

		isShowModeDialog=false;

		// 啟動一般模式
		gv.vm_card.card_mode = VM_Card2.CardMode.Normal;
	}
	

    
    // 開啟:  卡片
    @Override
    public void StartActivity_Card(Intent intent){
    	
    	intent.setClass(this,Card_B.class); 					
		startActivity(intent);  
    	
    }
    
    // 開啟:  集卡簿
    @Override
    public void StartActivity_Collection(Intent intent){
    		
		intent.setClass(this,Coll_A1.class); 					
		startActivity(intent);  
    	
    }    
    	
}
