/*
 * Builds and runs a single-server queueing model: entities from source wait in service, which
 * seizes a unit of the Operateri pool for each one, then leave through sink. create instantiates
 * the four blocks and builds the bar charts and shape groups. It then sets each block's parameters
 * before that block's create call, and wires the ports last. start launches the two chart refresh
 * timeouts and then the blocks. A slider resizes the pool to between 1 and 4 units during the run;
 * the Operater chart shows mean pool utilization and chart shows the current queue size.
 */
package renrera;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.EventTimeout;
import com.xj.anylogic.engine.analysis.BarChart;
import com.xj.anylogic.engine.analysis.DataItem;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.Shape;
import com.xj.anylogic.engine.presentation.ShapeGroup;
import com.xj.anylogic.engine.presentation.ShapeImage;
import com.xj.anylogic.engine.presentation.ShapeOval;
import com.xj.anylogic.engine.presentation.ShapePolyLine;
import com.xj.anylogic.engine.presentation.ShapeSlider;
import com.xj.anylogic.engine.presentation.UtilitiesColor;
import com.xj.anylogic.libraries.enterprise.Entity;
import com.xj.anylogic.libraries.enterprise.ResourcePool;
import com.xj.anylogic.libraries.enterprise.ResourceUnit;
import com.xj.anylogic.libraries.enterprise.Service;
import com.xj.anylogic.libraries.enterprise.Sink;
import com.xj.anylogic.libraries.enterprise.Source;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Main extends ActiveObject {

/**
 * Refresh timers for the two bar charts; the lookups below make both first fire at time 0 and then
 * every 1 time unit, and start launches them.
 */
public EventTimeout _Operater_autoUpdateEvent_xjal = new EventTimeout(this);
public EventTimeout _chart_autoUpdateEvent_xjal = new EventTimeout(this);

public Source<Entity> source;
public Service<Entity> service;
public Sink<Entity> sink;

public ResourcePool<ResourceUnit> Operateri;




/**
 * Each EventTimeout override matches the two chart timers by identity and defers to the superclass
 * for any other event, so a new timer needs a branch in every one of these lookups.
 */
public @Override String getNameOf(EventTimeout _e) {
	if(_e == _Operater_autoUpdateEvent_xjal              )  return "Operater auto update event";
	if(_e == _chart_autoUpdateEvent_xjal              )  return "chart auto update event";
	return super.getNameOf(_e);
}

public @Override int getModeOf(EventTimeout _e) {
	if(_e == _Operater_autoUpdateEvent_xjal )  return 1;
	if(_e == _chart_autoUpdateEvent_xjal )  return 1;

	return super.getModeOf(_e);
}

public @Override double getFirstOccurrenceTime(EventTimeout _e) {
	if(_e == _Operater_autoUpdateEvent_xjal            )  return 0.0;
	if(_e == _chart_autoUpdateEvent_xjal            )  return 0.0;
	return super.getFirstOccurrenceTime(_e);
}

public @Override double evaluateTimeoutOf(EventTimeout _e) {
	if(_e == _Operater_autoUpdateEvent_xjal              )  return 1;
	if(_e == _chart_autoUpdateEvent_xjal              )  return 1;
	return super.evaluateTimeoutOf(_e);
}

/**
 * Returning after each refresh keeps the superclass action from also running for these timers.
 */
public @Override void executeActionOf(EventTimeout _e) {
	if(_e == _Operater_autoUpdateEvent_xjal) {
		Operater.updateData();
		return;
	}
	if(_e == _chart_autoUpdateEvent_xjal) {
		chart.updateData();
		return;
	}
	super.executeActionOf(_e);
}


/**
 * Names are matched by reference; any object other than the four blocks yields null, and
 * collections are never named.
 */
public String getNameOf(ActiveObject ao) {
	if(ao == source)  return "source";
	if(ao == service)  return "service";
	if(ao == sink)  return "sink";
	if(ao == Operateri)  return "Operateri";
	return null;
}
public String getNameOf(ActiveObjectCollection<?> aolist) {
	return null;
}


/**
 * The anonymous subclass routes the per-entity shape callback to _source_entityShape_xjal, so
 * every arriving entity is drawn with the klijent group.
 */
private Source<Entity> instantiate_source_xjal()  {
	return new Source<Entity>(getEngine(),this,null) {
		public Shape entityShape(Entity entity) {
			return _source_entityShape_xjal(entity);
		}
	};
}

/**
 * Parameters must be assigned before create_source_xjal calls create; only rate is set explicitly
 * (0.9), and the rest keep the block defaults.
 */
private void setupParameters_source_xjal(Source<Entity> object) {
	object.arrivalType = object._arrivalType_DefaultValue_xjal();
	object.rate = 0.9;
	object.rateTable = object._rateTable_DefaultValue_xjal();
	object.arrivalTable = object._arrivalTable_DefaultValue_xjal();
	object.limitArrivals = object._limitArrivals_DefaultValue_xjal();
	object.maxArrivals = object._maxArrivals_DefaultValue_xjal();
	object.uniqueShape = object._uniqueShape_DefaultValue_xjal();
	object.enableRotation = object._enableRotation_DefaultValue_xjal();
}

private void create_source_xjal(Source<Entity> object) {
	object.create();
}


/**
 * The per-entity delay is taken from _service_delayTime_xjal.
 */
private Service<Entity> instantiate_service_xjal()  {
	return new Service<Entity>(getEngine(),this,null) {
		public double delayTime(Entity entity) {
			return _service_delayTime_xjal(entity);
		}
	};
}

private void setupParameters_service_xjal(Service<Entity> object) {
	object.queueCapacity = object._queueCapacity_DefaultValue_xjal();
	object.maximumCapacity = object._maximumCapacity_DefaultValue_xjal();
	object.enableTimeout = object._enableTimeout_DefaultValue_xjal();
	object.enablePreemption = object._enablePreemption_DefaultValue_xjal();
	object.animationGuideQueue = polyline1;
	object.animationTypeQueue = object._animationTypeQueue_DefaultValue_xjal();
	object.animationForwardQueue = object._animationForwardQueue_DefaultValue_xjal();
	object.animationGuideDelay = object._animationGuideDelay_DefaultValue_xjal();
	object.animationTypeDelay = object._animationTypeDelay_DefaultValue_xjal();
	object.animationForwardDelay = object._animationForwardDelay_DefaultValue_xjal();
	object.enableStats = true;
}

private void create_service_xjal(Service<Entity> object) {
	object.create();
}


private Sink<Entity> instantiate_sink_xjal()  {
	return new Sink<Entity>(getEngine(),this,null) {
	};
}

private void setupParameters_sink_xjal(Sink<Entity> object) {
}

private void create_sink_xjal(Sink<Entity> object) {
	object.create();
}


/**
 * Idle units of the pool are drawn as the slobodan image and busy units as the zauzet image.
 */
private ResourcePool<ResourceUnit> instantiate_Operateri_xjal()  {
	return new ResourcePool<ResourceUnit>(getEngine(),this,null) {
		public Shape idleUnitShape(ResourceUnit unit) {
			return _Operateri_idleUnitShape_xjal(unit);
		}
		public Shape busyUnitShape(ResourceUnit unit) {
			return _Operateri_busyUnitShape_xjal(unit);
		}
	};
}

/**
 * The pool starts with 2 units, and the slider later replaces this through set_capacity. Units
 * animate along polyline, an open path from (250,350) that goes up 100, across 100 and back down.
 * enableStats is needed because _Operater_DataItem0Value reads statsUtilization.
 */
private void setupParameters_Operateri_xjal(ResourcePool<ResourceUnit> object) {
	object.unitsAreObjects = object._unitsAreObjects_DefaultValue_xjal();
	object.capacityDefinedByTable = object._capacityDefinedByTable_DefaultValue_xjal();
	object.capacity = 2;
	object.capacityTable = object._capacityTable_DefaultValue_xjal();
	object.enablePriorities = object._enablePriorities_DefaultValue_xjal();
	object.uniqueShape = object._uniqueShape_DefaultValue_xjal();
	object.enableRotation = object._enableRotation_DefaultValue_xjal();
	object.animationGuide = polyline;
	object.animationType = 4;
	object.enableStats = true;
}

private void create_Operateri_xjal(ResourcePool<ResourceUnit> object) {
	object.create();
}


public Shape _source_entityShape_xjal(Entity entity) {
return klijent;
}
/**
 * Triangular delay with minimum 2.5, mode 3 and maximum 3.5, so the mean is (2.5+3+3.5)/3 = 3 time
 * units. Assuming the rate of 0.9 is per the same time unit, the offered load is 0.9*3 = 2.7 busy
 * units on average. That is more than the initial 2 units, so the queue grows; at capacity 3,
 * utilization approaches 2.7/3 = 0.9.
 */
public double _service_delayTime_xjal(Entity entity) {
return triangular(2.5,3,3.5);
}
public Shape _Operateri_idleUnitShape_xjal(ResourceUnit unit) {
return slobodan;
}
public Shape _Operateri_busyUnitShape_xjal(ResourceUnit unit) {
return zauzet;
}
/**
 * The slider value is cast to int before resizing the pool, so 2.9 gives 2 units; any other shape
 * id goes to the superclass.
 */
public @Override void executeShapeControlAction(int _shape, int index, double value) {
switch(_shape) { 
	case _slider: {
Operateri.set_capacity((int)value);
		break;
	}
	default: super.executeShapeControlAction(_shape, index, value);
}
}

/**
 * The slider range is 1 to 4 pool units; both the slider constructor and _slider_SetDynamicParams,
 * on every redraw, read these bounds.
 */
public @Override double getShapeControlMinimum  (int _shape, int index) {
switch(_shape) { 
	case _slider: {
return 1;
	}
	default: {
		return super.getShapeControlMinimum(_shape, index);
	}	}
}

public @Override double getShapeControlMaximum  (int _shape, int index) {
switch(_shape) { 
	case _slider: {
return 4;
	}
	default: {
		return super.getShapeControlMaximum(_shape, index);
	}	}
}
/**
 * The default of 0 lies below the minimum, but setValueToDefault clamps it with limit into [1,4],
 * so the slider starts at 1.
 */
public @Override double getShapeControlDefaultValueDouble(int _shape, int index) {
switch(_shape) { 
	case _slider: {
return 0;
	}
	default: return super.getShapeControlDefaultValueDouble(_shape, index);
}
}

/**
 * Mean utilization over the pool's collected statistics, shown as the single bar of the Operater
 * chart.
 */
private double _Operater_DataItem0Value() {
return Operateri.statsUtilization.mean();
}

/**
 * The number of entities currently waiting in service, sampled each time the chart timer fires.
 */
private double _chart_DataItem0Value() {
return service.queueSize();
}
/**
 * Re-reads the bounds before each draw so the slider range always follows the min and max methods.
 */
private void _slider_SetDynamicParams(ShapeSlider shape) {

shape.setRange(getShapeControlMinimum(_slider), getShapeControlMaximum(_slider))
;

}



				
static final int _slider = 1;
/**
 * Slider placed at (260,190), 100 by 30, and built with the 1 to 4 bounds; moving it calls action,
 * which forwards the value to executeShapeControlAction.
 */
ShapeSlider slider = new ShapeSlider(this, true,260,190,100,30,UtilitiesColor.transparent, false, getShapeControlMinimum(_slider), getShapeControlMaximum(_slider)) { 
	public @Override void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly)
	{
		_slider_SetDynamicParams(this);
		super.draw(panel, graphics, xform, publicOnly);
	}
	public void action() { executeShapeControlAction(_slider, 0, value); }
	public void setValueToDefault() {setValue(limit(getMin(), getShapeControlDefaultValueDouble(_slider, 0), getMax())); }
};

/**
 * Both charts are assigned only in create, so they stay null until it runs.
 */
BarChart Operater;
BarChart chart;

/**
 * Each shape has its own integer id for getPersistentShape and the control switches; _presentation
 * is 0 and _icon is -1.
 */
static final int _zauzet = 2;
/**
 * Both images load from the /renrera/ resource folder and serve as the pool's busy and idle unit
 * shapes.
 */
ShapeImage zauzet = new ShapeImage(this,true,490.0,10.0,0,40,40,"/renrera/",new String[]{"Busy.png"});
static final int _slobodan = 3;
ShapeImage slobodan = new ShapeImage(this,true,540.0,10.0,0,40,40,"/renrera/",new String[]{"Idle.png"});
static final int _polyline = 4;
ShapePolyLine polyline = new ShapePolyLine(
        true,250, 350, UtilitiesColor.black, null,
        4,
		new double[]{0,0,100,100}, new double[]{0,-100,-100,0},
        false, 1, 0
    );
static final int _polyline1 = 5;
ShapePolyLine polyline1 = new ShapePolyLine(
        true,50, 300, UtilitiesColor.black, null,
        3,
		new double[]{0,70,150}, new double[]{0,0,0},
        false, 1, 0
    );
static final int _polyline2 = 6;
/**
 * polyline2 and oval are not listed in presentation directly; create groups them into klijent,
 * which is the entity shape.
 */
ShapePolyLine polyline2 = new ShapePolyLine(
        true,-12, 30, UtilitiesColor.black, null,
        6,
		new double[]{0,5,12,0,12,0}, new double[]{0,-59,0,-35,-35,0},
        false, 1, 0
    );
static final int _oval = 7;
ShapeOval oval = new ShapeOval(true,-5,-30,0,UtilitiesColor.black,UtilitiesColor.white,5,10,1, 0);
static final int _klijent = 8;
ShapeGroup klijent;
static final int _Operater = 9;
static final int _chart = 10;

static final int _presentation = 0;
ShapeGroup presentation;
static final int _icon = -1;
ShapeGroup icon;
/**
 * Returns the shape for an id, or null for an unknown id.
 */
public Object getPersistentShape(int _shape) {
switch(_shape) {
	case _slider: return slider;
	case _zauzet: return zauzet;
	case _slobodan: return slobodan;
	case _polyline: return polyline;
	case _polyline1: return polyline1;
	case _polyline2: return polyline2;
	case _oval: return oval;
	case _klijent: return klijent;
	case _Operater: return Operater;
	case _chart: return chart;
	case _presentation: return presentation;
	case _icon: return icon;
	default: return null;
}
}

/**
 * Connector endpoints: connector runs from x 230 to 280 at y 100, connector2 from 330 to 370 at y
 * 100, and connector3 vertically at x 310 from y 120 to 150.
 */
static final int[] _connector2_pointsX = {330,370};

static final int[] _connector2_pointsY = {100,100};

static final int[] _connector3_pointsX = {310,310};

static final int[] _connector3_pointsY = {120,150};

static final int[] _connector_pointsX = {230,280};

static final int[] _connector_pointsY = {100,100};


/**
 * Block icons and connectors are drawn only when not limited to public shapes; the offsets here
 * must match the ones subtracted in onClickModelAt, or clicks will miss the icons.
 */
public void drawModelElements(Panel _panel, Graphics2D _g, boolean _publicOnly) {
	if(!_publicOnly) drawEmbeddedObjectModel(_panel, _g,130,50,62,29, "source", source);
	if(!_publicOnly) drawEmbeddedObjectModel(_panel, _g,230,50,56,16, "service", service);
	if(!_publicOnly) drawEmbeddedObjectModel(_panel, _g,320,50,60,30, "sink", sink);
	if(!_publicOnly) drawEmbeddedObjectModel(_panel, _g,260,100,17,36, "Operateri", Operateri);
	if(!_publicOnly) drawConnector(_panel, _g,Main._connector2_pointsX, Main._connector2_pointsY, false);
	if(!_publicOnly) drawConnector(_panel, _g,Main._connector3_pointsX, Main._connector3_pointsY, false);
	if(!_publicOnly) drawConnector(_panel, _g,Main._connector_pointsX, Main._connector_pointsY, false);
}
/**
 * Clicks are tested against each block icon in turn after subtracting that block's drawing offset.
 * A double click browses into the block and a single click adds an inspect window. False means no
 * icon was hit.
 */
public boolean onClickModelAt(Panel panel, double x, double y, int clickCount, boolean publicOnly) {
if(source.onClickIconAt(x-130, y-50, true)) {
	if(clickCount == 2) panel.browseEmbeddedObject(x, y, Main.this, "source"); else panel.addInspect(x, y, Main.this, "source");  
	return true;
} 
if(service.onClickIconAt(x-230, y-50, true)) {
	if(clickCount == 2) panel.browseEmbeddedObject(x, y, Main.this, "service"); else panel.addInspect(x, y, Main.this, "service");  
	return true;
} 
if(sink.onClickIconAt(x-320, y-50, true)) {
	if(clickCount == 2) panel.browseEmbeddedObject(x, y, Main.this, "sink"); else panel.addInspect(x, y, Main.this, "sink");  
	return true;
} 
if(Operateri.onClickIconAt(x-260, y-100, true)) {
	if(clickCount == 2) panel.browseEmbeddedObject(x, y, Main.this, "Operateri"); else panel.addInspect(x, y, Main.this, "Operateri");  
	return true;
} 
return false;
}


public Main(Engine engine, ActiveObject owner, ActiveObjectCollection<? extends Main> collection) {
	super(engine, owner, collection);
}
/**
 * Order matters: blocks are instantiated first so data items and groups can refer to them, and
 * shapes and charts come before the presentation group that holds them. Each block's parameters
 * are set before its create call.
 */
public void create() {
source = instantiate_source_xjal();
service = instantiate_service_xjal();
sink = instantiate_sink_xjal();
Operateri = instantiate_Operateri_xjal();


	// The data item pulls its value from _Operater_DataItem0Value whenever the Operater timer
	// calls updateData.
	List<DataItem> _items = new ArrayList<DataItem>(1);
	_items.add(new DataItem() {
		public void update() {
			setValue(_Operater_DataItem0Value());
		}
	});
	List<String> _titles = new ArrayList<String>(1);
	_titles.add("Stepen iskoriscenja");
	List<Color> _colors = new ArrayList<Color>(1);
	_colors.add(UtilitiesColor.deepPink);
	Operater = 
		new BarChart(this, true,500,200,240,190,null,null,40,20,30,120,UtilitiesColor.white,UtilitiesColor.black,UtilitiesColor.black,30,
		1,4,0,0.0,0,0.8,1,UtilitiesColor.darkGray,UtilitiesColor.darkGray,_items,_titles,_colors);

	List<DataItem> _items1 = new ArrayList<DataItem>(1);
	_items1.add(new DataItem() {
		public void update() {
			setValue(_chart_DataItem0Value());
		}
	});
	List<String> _titles1 = new ArrayList<String>(1);
	_titles1.add("Red cekanja");
	List<Color> _colors1 = new ArrayList<Color>(1);
	_colors1.add(UtilitiesColor.goldenRod);
	chart = 
		new BarChart(this, true,20,100,240,190,null,null,40,20,40,120,UtilitiesColor.white,UtilitiesColor.black,UtilitiesColor.black,30,
		1,4,0,0.0,0,0.8,1,UtilitiesColor.darkGray,UtilitiesColor.darkGray,_items1,_titles1,_colors1);
// presentation stores the references it is given, so klijent, Operater and chart must already be
// assigned here.
klijent = new ShapeGroup(this,true,560,120,0,new Object[]{polyline2,oval});
presentation = new ShapeGroup(this,true,0,0,0,new Object[]{slider,zauzet,slobodan,polyline,polyline1,klijent,Operater,chart});
icon = new ShapeGroup(this,true,0,0,0,new Object[]{});
setupParameters_source_xjal(source);
create_source_xjal(source);
setupParameters_service_xjal(service);
create_service_xjal(service);
setupParameters_sink_xjal(sink);
create_sink_xjal(sink);
setupParameters_Operateri_xjal(Operateri);
create_Operateri_xjal(Operateri);

// Ports are connected only after every block's create has run: source feeds service, service
// outputs to sink, and service's access port takes units from Operateri.
service.out.connect(sink.in  );
service.access.connect(Operateri.port  );
source.out.connect(service.in  );
// The slider is reset to its clamped default of 1 once the blocks are connected, and onCreate runs
// last.
assignInitialConditions();
slider.setValueToDefault();
onCreate();
}
/**
 * The chart timers start before the blocks, so both bars refresh at time 0; onStartup runs after
 * everything else has started.
 */
public void start() {
_Operater_autoUpdateEvent_xjal.start();
_chart_autoUpdateEvent_xjal.start();
source.start();
service.start();
sink.start();
Operateri.start();
onStartup();
}
/**
 * Lists the four blocks in the same order in which they are created and started.
 */
public List<Object> getEmbeddedObjects() {
        List<Object> list = new LinkedList<Object>();
list.add(source  );
list.add(service  );
list.add(sink  );
list.add(Operateri  );
        return list;
	}
/**
 * Destroys the superclass first, then the two timers, then the four blocks.
 */
public void onDestroy() {
super.onDestroy();
_Operater_autoUpdateEvent_xjal.onDestroy();
_chart_autoUpdateEvent_xjal.onDestroy();
source.onDestroy();
service.onDestroy();
sink.onDestroy();
Operateri.onDestroy();
}

}
