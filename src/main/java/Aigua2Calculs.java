/**
 * The constructor computes q = t/(l+r/v), then conc = q/v.
 */
public class Aigua2Calculs {

	double t,r,l,v;
	double q,conc;
	
	Aigua2Calculs(float t1,float r2,float l3,float v4)  {
		t=t1;
		r=r2;
		l=l3;
		v=v4;
		q=t/(l+r/v);
		conc=q/v;
	}

}
