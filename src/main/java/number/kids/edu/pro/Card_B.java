/*
 * Card viewing screen that extends the library card view with a per-card count (number) button, a
 * word card flip button, a combined pen and puzzle button, and count speech. Two page indexes hold
 * the shared state, each -1 when unset: curPageIdxWhenFun0Click marks the page whose count view is
 * open, and curPageIdxWhenFunClick holds the flip state. Gallery swipes, button listeners and
 * CardView_OtherProc1 read and update these indexes. ProcDrawFun then brings the pen and puzzle
 * icon, gallery gestures and drawing view in line with them. The same state also picks the count
 * speech path and the CardType passed to the puzzle.
 */
package number.kids.edu.pro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import my.card.lib.EcoGallery.EcoGalleryAdapterView;
import my.card.lib.common.FlipAnimation;
import my.card.lib.common.MyTools;
import my.card.lib.common.SoundManager;
import my.card.lib.pro.Card;

public class Card_B extends Card {


	boolean isClickBtnAB=false;

	// 繪筆是否啟用
	boolean isMyDrawEnabled2=false; 

	
	/**
	 * These listeners stay null until ProcEvent builds them. CardView_OtherProc1 then attaches
	 * them to each card's buttons and image.
	 */
	View.OnClickListener  ABBtnClick = null;
	View.OnClickListener  CountBtnClick = null;
	View.OnClickListener  CountImageClick = null;
	View.OnClickListener MyCardClick=null;	
	View.OnClickListener  DrawBtnClick = null;
	
	// 紀錄點選點數按鈕時, 當時 card 的頁碼
	int curPageIdxWhenFun0Click = -1; 


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // UpdateFunBar 設為拼圖圖示，回到畫面時依卡片狀態重設繪筆按鈕
        ProcDrawFun();
    }
    

	
	@Override
	public void Init() {
        // Auto run is allowed for the count button (Fun0) but not for the flip button (Fun1), and
        // no extra cards are added.
        gv.AdditionCardsCount=0; 
		isFun0SupportAutoRun=true;
		isFun1SupportAutoRun=false;
		
        HasProVersion=false;

        // 不需要第一語言選單
        gv.objAppData.isFirstLangSelectable=false;
		
    	super.Init();
    	
    	myCardMenu.setLang1Enabled(false);
	}	
	
	@Override
	public void ProcEvent(){
		super.ProcEvent();
		

		// 滑動卡片時，需要基時繪圖元件及按扭
		g.setOnItemSelectedListener(new EcoGalleryAdapterView.OnItemSelectedListener() {  
		    @Override
		    public void onItemSelected(EcoGalleryAdapterView<?> parent, View v, int position,  
		            long rowid) {  
		    	  
		    	    // 取消 - 繪筆狀態
		    	    if(curPageIdxWhenFun0Click!=position){
		    	    	// 滑動時, 取消 - 拼圖
		    	    	// 滑動時, 取消 - 繪筆
		    	    	isMyDrawEnabled=false;
		    	    	curPageIdxWhenFun0Click=-1;
		    	    }
		    	    else{
		    	    	// 自動模式下：  不可啟用繪筆
		    	    	if(AutoRunMode){isMyDrawEnabled=false;}else{isMyDrawEnabled=true;}
		    	    	
		    	    	// 繪筆狀態　-　必定取消
		    	    	isMyDrawEnabled2=false;
		    	    }
		    	    
		    	    	// Run original Gallery feature
		    	    	GallerySelected_Pro.onItemSelected(parent, v, position, rowid);

		    	  
		    	    // Reset visual settings
		    	    ProcDrawFun();

		    }  
		  
		    @Override
		    public void onNothingSelected(EcoGalleryAdapterView<?> parent) {  
		    	 
		    }  
		}); 
		
		
		// 翻看卡片：  字卡 OK
		ABBtnClick = new View.OnClickListener() 
	    { 
			@Override 
			public void onClick(View v) 
			{ 
			    gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_TURN_PAGE); 
			    
				// 翻卡片
			    int curIdx = g.getSelectedItemPosition();
			    // The flip state toggles between -1 and the current page, without comparing pages.
			    // If it was set on page 2, a tap on page 5 clears it rather than moving it. The
			    // card views are then redrawn and the drawing is cleared.
			    if(curPageIdxWhenFunClick==-1){
			    	curPageIdxWhenFunClick=curIdx;
			    }
			    else{
			    	curPageIdxWhenFunClick=-1;
			    }
			    

			    ((ViewAdapter)g.getAdapter()).notifyDataSetChanged();  //更新顯示影像

			    //取消與mydraw相關的設定
			    myDrawView.Clear();
			} 
	    };	
	    
	    
	    // 自動唸出題目說明
		MyCardClick = new View.OnClickListener() 
	    { 
			@Override 
			public void onClick(View v) 
			{ 
				// With no count view open, a tap on the card image does the base card click. While
				// a count view is open, it replays speech 1, which GetSpeech1FilePath points at
				// the count audio.
				if(curPageIdxWhenFun0Click==-1){
					CardClick.onClick(v);
				}
				else{
					ibtnCardSpeech1.performClick();
				}
			} 
	    };	    
	    
	    
		// 點數
		CountBtnClick = new View.OnClickListener() 
	    { 
			@Override 
			public void onClick(View v) 
			{ 
				
			  // The first animation's listener hides the puzzle buttons when it starts and toggles
			  // the count view when it ends. The second animation's listener then plays speech 1
			  // once it ends.
			  FlipAnimation flipAnimation = new FlipAnimation(getContext(),
	    					g, g);
			  
			flipAnimation.setOnAnimation1Listener(new FlipAnimation.OnAnimationListener(){
				    
				    @Override
				    public void onAnimationStart() {
				       
				    	// 隱藏主按鈕
				        ibFun2.setVisibility(View.INVISIBLE);
				        ibFun2_1.clearAnimation();
				        ibFun2_1.setVisibility(View.INVISIBLE);
				      
				    }

				    @Override
				    public void onAnimationEnd() {
				    	
				    	
					    // 設定按扭 - 可見性
					    int curIdx = g.getSelectedItemPosition();
					    // Tapping count on the page whose count view is open closes it and turns
					    // drawing off. Tapping it on another page opens it there. For example,
					    // open on 4, tap on 4 gives -1; open on 4, tap on 6 gives 6, with drawing
					    // on unless auto run is active.
					    if(curIdx == curPageIdxWhenFun0Click){// 設定為無選取
					    	curPageIdxWhenFun0Click=-1;
					    	isMyDrawEnabled=false;
					    }
					    else{
					    	curPageIdxWhenFun0Click=curIdx;
					    	if(!AutoRunMode){isMyDrawEnabled=true;}
					    }
					    
					    // The puzzle button is shown only when drawing is allowed and auto run is
					    // off.
					    if(AutoRunMode || isMyDrawEnabled == false){
					    	// 隱藏拼圖按鈕
						    ibFun2_1.clearAnimation();
						    ibFun2_1.setVisibility(View.INVISIBLE);
						    ibFun2.setVisibility(View.INVISIBLE);
					    }
					    else{
					    	// 開啟拼圖按鈕
					    	ibFun2.setVisibility(View.VISIBLE);
					    }
					    
					    isMyDrawEnabled2=false;
					    
						
						((ViewAdapter)g.getAdapter()).notifyDataSetChanged();  //更新顯示影像
						
				    	ProcDrawFun();
				    }
				});	  
			  flipAnimation.setOnAnimation2Listener(new FlipAnimation.OnAnimationListener() {
					    
				    @Override
				    public void onAnimationStart() {
				       
				    }

				    @Override
				    public void onAnimationEnd() {
				    	isFroceAutoRunNext=true;
				    	ibtnCardSpeech1.performClick();
				    }
				});	     
			  
			  
			  flipAnimation.flipCard();
			  
			} 
	    };		

	    // 繪圖面板
		DrawBtnClick = new View.OnClickListener() 
	    { 
			@Override 
			public void onClick(View v) 
			{ 
			
			    // 判斷是否可以啟動拼圖
			    int curIdx = g.getSelectedItemPosition();
			    // While a count view is open, this button acts as the puzzle button; ProcDrawFun
			    // shows the puzzle icon in that state. Otherwise it toggles the pen, and
			    // ProcDrawFun applies the new state.
			    if(CheckPuzzleRunOrNot(curIdx)==false){return;}
			    
			    // 如果是已點選數字
			    if(curPageIdxWhenFun0Click!=-1 ){
			    	    
			    	// 則變成　 - 拼圖動作
			    	PuzzleBtnClick.onClick(ibtnPuzzle);
			    
			    }
			    else{
					gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_Fun_ONPEN); 
			    	
			    	   // 繪圖　-　take turn
                       // true -->false, false-->true
                       isMyDrawEnabled2=!isMyDrawEnabled2;
                        
                       // 啟動完後... 設定繪圖狀態	
                       ProcDrawFun();
			    }

			} 
	    };		
	    
	    // 拼圖動作
	    ibtnPuzzle.setOnClickListener(DrawBtnClick);
		

	}
	
	
	// 依 curPageIdxWhenFun0Click 設定語音檔
	@Override
	public String GetSpeech1FilePath(int page_index){
		String result=super.GetSpeech1FilePath(page_index);

		// 如果已點選過數字, 改用點數語音
		if(curPageIdxWhenFun0Click!=-1){
			// The path keeps the third '/'-separated segment of the base path, so the base path
			// needs at least three segments. For example, a base path 'a/b/c' becomes
			// CateID/SpeechCountFilePath/c.
			result=String.format("%s/%s/%s", gv.CateID,getString(R.string.SpeechCountFilePath), result.split("/")[2]);
		}
		
		return result;
	}	
	
	// 執行繪圖...
	public void ProcDrawFun(){
			  
		  // In auto run this method changes neither the icon, nor the gallery gestures, nor the
		  // drawing view.
		  if(AutoRunMode){return;}
		  
		    // 是否按過 - 數字圖片
			if( curPageIdxWhenFun0Click!=-1){    
			    	// 更改圖示
			    	ibtnPuzzle.setImageResource(R.drawable.puzzle);
			}
			else{ 
			    
			    // Turning the pen on disables gallery gestures on the card, and turning it off
			    // enables them again.
			    if(isMyDrawEnabled2==true){
			    	// 更改圖示
			    	ibtnPuzzle.setImageResource(R.drawable.pen_on);
			    	
			    	// 圖卡上禁用手勢
			    	g.isEnabled=false;
			    }
			    else{
				    // 更改圖示
			    	ibtnPuzzle.setImageResource(R.drawable.pen_off);
			    	
			    	g.isEnabled=true;
				}		
			}
		    
		  
		    // The drawing is cleared on every call, so toggling the pen or changing pages erases
		    // strokes. The drawing view accepts input only while the pen is on, drawing with a
		    // blue line.
		    if(myDrawView!=null){	       
		       //取消與mydraw相關的設定
		       myDrawView.Clear();
		       myDrawView.setEnabled(isMyDrawEnabled2);
		       
		       // 設定畫筆樣式
		       if(isMyDrawEnabled2){
		    	   myDrawView.setPaintColor(Color.BLUE);
		    	   myDrawView.setLineStyle(getString(R.string.TracePenWidth));
		       }
		    }	
			  
	  
	}
	

	// 啟動拼圖
    @Override
    public void StartActivityForResult_Puzzle(Intent intent,Bundle bundle,int Request){
    	
    	// 標記此次為點選拼圖而啟動
    	isClickPuzzle=true;
		// An open count view takes precedence over the flip state. With both set the type is "b",
		// with only the flip state set it is "c", and otherwise it is "a".
		String cardType="a";
		if(curPageIdxWhenFun0Click!=-1){cardType="b";}
		else
		   if(curPageIdxWhenFunClick!=-1){cardType="c";}
		
		bundle.putString("CardType", cardType);			
		intent.putExtras(bundle); 
		
    	intent.setClass(this,Puzzle_C.class); 					
		startActivity(intent);
    	
    }   
    
    // 開啟:  集卡簿
    @Override
    public void StartActivity_Collection(Intent intent){
    	
		// Unlike Main_A, this screen opens the collection for a result, using
		// COLLECTION_CLICK_REQUEST.
		intent.setClass(this,Coll_A1.class); 					
		startActivityForResult(intent, COLLECTION_CLICK_REQUEST);		
		
    }   
    
    
    @Override
    public void CardView_OtherProc1(int position, View convertView){
    	try{
	    	String LockSignFlag = gv.objAppData.getCardFunCode(null, position);
	    	
			ImageButton btnFun1 = (ImageButton)convertView.findViewById(R.id.ibFun1);
			ImageButton btnFun0 = (ImageButton)convertView.findViewById(R.id.ibFun0);
			
			// 啟用所有按扭
			btnFun0.setVisibility(View.VISIBLE);
			btnFun1.setVisibility(View.VISIBLE);
			

			btnFun1.setOnClickListener(ABBtnClick);  
			btnFun0.setOnClickListener(CountBtnClick);
			btnFun0.setImageResource(R.drawable.count);
			
			// The flip state is compared only with -1, not with this position. So while it is set,
			// every card built shows cards_c and the line_a icon.
			String Aimage = "cards_a";
			
			ImageView iv = (ImageView)convertView.findViewById(R.id.ivCard);
			iv.setOnClickListener(MyCardClick);

			isShowFirstWord=true;
			isShowSecondWord=true;
	                
			// 是否已翻看字卡
		    if(curPageIdxWhenFunClick!=-1 ){
				btnFun1.setImageResource(R.drawable.line_a);
				Aimage="cards_c";
			}
		    else{	    	
		    	btnFun1.setImageResource(R.drawable.line_b);
		    }
        
			// 已解除(或第一頁), 且為已點選數字的頁面
			if((LockSignFlag.equalsIgnoreCase("Y") || position==0) && curPageIdxWhenFun0Click==position){
					btnFun1.setVisibility(View.INVISIBLE);
					
					// 啟用 - 數字圖圖案
					gv.objAppData.CardImagePath="cards_a";
					// CardImagePath is set to cards_a just long enough to load the plain card
					// bitmap for the circle overlay on the count button. The chosen folder
					// overwrites it at the end of this method.
					Bitmap bmCard=gv.objAppData.getCardBitmap(null, position);
					 
							Bitmap bm1 = BitmapFactory.decodeResource(this.getResources(),
			                  R.drawable.circle);
							 
						    btnFun0.setImageBitmap(MyTools.OverlayTwoBitmaps(bm1,bmCard,0.8f));
						    
				            Aimage="cards_b";
				                	
				            isShowFirstWord=true;
							isShowSecondWord=true;
				  
				           if(AutoRunMode && myDrawView!=null){ // 自動執行時, 須把畫面清空		
				                  myDrawView.Clear();
				                  myDrawView.setEnabled(isMyDrawEnabled2);
				                }
			}
				
			// The count button appears only on positions 1 to 20, matching the 20 entries Puzzle_C
			// takes from the card data.
			if(position==0 || position>20){
				btnFun0.setVisibility(View.INVISIBLE);
			}	
			
			// 未點選設定... 重設
			if(ibFun2.getVisibility()!=View.VISIBLE){
				ibFun2_1.clearAnimation();
				ibFun2_1.setVisibility(View.INVISIBLE);
			}
	     
			
			// The chosen folder stays in the shared gv.objAppData.CardImagePath after this call;
			// Coll_A1 also writes that field.
			gv.objAppData.CardImagePath=Aimage;
    	}catch(Exception e){
    	}	
    }	
    
    @Override
    public void CardView_OtherProc2(int position, View convertView){
        super.CardView_OtherProc2(position, convertView);

	    // 自動執行時, 卡片上的按扭是否可用
	    if(AutoRunMode){
			ImageButton btnFun1 = (ImageButton)convertView.findViewById(R.id.ibFun1);
			ImageButton btnFun0 = (ImageButton)convertView.findViewById(R.id.ibFun0);
			
	    	// During auto run the count button can be tapped only while auto run is paused. The
	    	// flip button stays clickable.
	    	btnFun0.setClickable(AutoRunIsPause);
	    	btnFun1.setClickable(true);
	    }
	    
      		
    }    
    

	
}
